package com.alravan.pitha.mycreation;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * AVEModel represents the data model for an item in {@link AVEListAdapter}, containing
 * information about a file such as its name, date/time, message, size, and thumbnail image.
 * This class supports custom date formatting, specifically for displaying "Today" for
 * dates on the current day.
 */
public class AVEModel extends AppCompatActivity {

    /**
     * This class extends AppCompatActivity but is used only as a plain data holder; it is never
     * started as an activity here.
     */
    private String name;
    private File file;
    private Bitmap imaBitmap;
    private String txtmsg;
    private String DtTm;
    private long filememory;


    /**
     * Sets the file size in memory.
     *
     * @param filememory The file size in bytes.
     */
    private void setFilememory(long filememory)
    {
        this.filememory=filememory;
    }

    /**
     * Gets the formatted date and time string.
     *
     * @return The formatted date and time string.
     */
    public String getDtTm() {
        return DtTm;
    }

    /**
     * Gets the file associated with this model.
     *
     * @return The file object.
     */
    public File getFile() {
        return file;
    }

    /**
     * Gets the file size in memory.
     *
     * @return The file size in bytes.
     */
    public long getFilememory(){
        return  filememory;
    }

    /**
     * Gets the image associated with this model.
     *
     * @return The image as a Bitmap.
     */
    public Bitmap getImage() {
        return imaBitmap;
    }

    /**
     * Gets the name of the file.
     *
     * @return The name of the file.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the text message associated with this model.
     *
     * @return The text message.
     */
    public String getTxtmsg() {
        return txtmsg;
    }

    /**
     * Sets the formatted date and time string.
     * Displays "Today" if the day and month match the current date.
     *
     * @param DtTm The date and time string.
     */
    public void setDtTm(String DtTm) {

        // The "dd-MM-yy" pattern puts day and month in the first five characters, and the year is
        // dropped, so the same day in any year counts as "Today".
        String dateString = new SimpleDateFormat("dd-MM-yy hh:mm a").format(new Date(System.currentTimeMillis())).substring(0,5);

        // The input must have at least nine characters in the same day-month layout, or substring
        // throws.
        String dateTm = DtTm.substring(0,5);

        // Index 9 is the time after "dd-MM-yy ", so "05-03-24 10:15 AM" keeps "10:15 AM".
        String showTime = DtTm.substring(9,DtTm.length());

        if(dateString.equals(dateTm)){
            this.DtTm = "Today " + showTime;
        }else
            this.DtTm = DtTm;

    }

    /**
     * Sets the file for this model and initializes the memory size.
     *
     * @param file The file object.
     */
    public void setFile(File file) {
        this.file = file;
        // The size is read from disk once here and does not change if the file changes later.
        setFilememory(file.length());
    }

    /**
     * Sets the image for this model.
     *
     * @param Image The image as a Bitmap.
     */
    public void setImage(Bitmap Image) {
        this.imaBitmap = Image;
    }

    /**
     * Sets the name of the file.
     *
     * @param name The name of the file.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the text message for this model.
     *
     * @param txtmsg The text message.
     */
    public void setTxtmsg(String txtmsg) {
        this.txtmsg = txtmsg;
    }


}
