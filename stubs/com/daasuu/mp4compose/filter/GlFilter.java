// Stand-in for mp4compose's GlFilter (com.daasuu.mp4compose.filter), the base of GL shader filters.
// GL filters are a renderer, which is not rebuilt here: a filter is accepted but not applied.
package com.daasuu.mp4compose.filter;

public class GlFilter {

    public GlFilter() {
    }
}
