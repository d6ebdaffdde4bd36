package com.alravan.pitha.effecteditor.ezandroid.ezfilter.core;

/**
 * Stand-in for the GL filter render stage of the EZFilter library. Only named as a parameter type
 * by GlitchArtVideoPhoto_ItemfilterclickInterface (which nothing uses); GL rendering is not
 * rebuilt, so it has no members.
 */
public class FilterRender {
}
