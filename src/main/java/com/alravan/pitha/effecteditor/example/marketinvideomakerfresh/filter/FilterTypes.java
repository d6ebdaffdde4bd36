/*
 * Lists 27 effects, each with an integer code equal to its position, from 0 for NONE to 26.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter;

public enum FilterTypes {
    NONE(0),
    JITTER(1),
    JITTER_2(2),
    LINES(3),
    LINE_WAVES(4),
    VHS(5),
    VHS_2(6),
    SOUL(7),
    HBEAT(8),
    HBEAT_2(9),
    CURVES(10),
    CURVES_2(11),
    WHITES(12),
    WHITES_2(13),
    SHAKE(14),
    SHAKE_2(15),
    OLD_CINEMA(16),
    OLD_CINEMA_2(17),
    LEAK(18),
    LEAK_2(19),
    NEWONE(20),
    NEWTWO(21),
    NEWTHREE(22),
    NEWFOUR(23),
    NEWFIVE(24),
    NEWSIX(25),
    NEWSEVEN(26);

    /**
     * Kept apart from ordinal(), so reordering constants leaves stored codes unchanged.
     */
    private final int type;

    private FilterTypes(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
