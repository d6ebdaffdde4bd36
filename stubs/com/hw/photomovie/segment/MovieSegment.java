package com.hw.photomovie.segment;

/**
 * Stand-in for PhotoMovie's MovieSegment (a GL-drawn piece of a movie). The app only names the
 * type, in MovieRenderer.release(List); the renderer is not rebuilt, so it has no members.
 */
public abstract class MovieSegment<T> {
}
