/*
 * Holds one video found on the device: its display name, content URI, file path and, with the
 * four-argument constructor, a formatted duration string. Neither constructor sets videoId.
 */
package com.alravan.pitha.trim.model;

import android.net.Uri;

public class AVEVideoData {

	/**
	 * The video file name
	 */
	public String videoName;

	public String videoPath;

	/**
	 * The video file location
	 */
	public Uri VideoUri;

	/**
	 * The video file duration
	 */
	public String Duration;

	public long videoId;

	public AVEVideoData(String videoName, Uri VideoUri, String videoPath) {
		this.videoName = videoName;
		this.VideoUri = VideoUri;
		this.videoPath = videoPath;
	}

	public AVEVideoData(String videoName, Uri videoUri, String videoPath, String videoDuration) {
		this.videoName = videoName;
		this.VideoUri = videoUri;
		this.videoPath = videoPath;
		this.Duration = videoDuration;
	}

}
