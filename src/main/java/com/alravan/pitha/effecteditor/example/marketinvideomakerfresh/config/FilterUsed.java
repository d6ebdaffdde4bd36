/*
 * Records a filter type together with the start and end times it covers. A static factory builds a
 * sample list of these records with increasing types and time ranges.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config;

import java.util.ArrayList;
import java.util.List;

public class FilterUsed {

    int filterType;
    long timeStart,timeEnd;

    public FilterUsed(int filterType, long timeStart, long timeEnd){
        this.filterType = filterType;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    /**
     * x runs 0, 3, 6 … 39, giving 14 entries with types 1 to 14, start x*1000 and end (x+1)*2000.
     * For x=3 that is type 2 over 3000–8000. The ranges overlap: x=6 starts at 6000, before the
     * x=3 range ends.
     */
    public static List<FilterUsed> useSampleFilter(){
        List<FilterUsed> filterUsedList = new ArrayList<>();
        // Create and add sample filters
        int tmp_type = 1;
        for (long x = 0; x < 40; x = x + 3) {
            FilterUsed filterUsed = new FilterUsed(tmp_type, x*1000, (x+1)*2000);
            tmp_type++;
            filterUsedList.add(filterUsed);
        }

        // Return sample filter list
        return filterUsedList;
    }

    public int getFilterType() {
        return filterType;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }
}
