/*
 * Holds one video's display name, content URI, file path and formatted duration text. The
 * three-argument constructor leaves Duration null, and neither constructor sets videoId, which
 * stays 0.
 */
package com.alravan.pitha.reverse.model;

import android.net.Uri;

public  class AVEVideoData {
	public String videoName, videoPath;
	public Uri VideoUri;
	public String Duration;
	public long videoId;

	public AVEVideoData(String videoName, Uri videoUri, String videoPath) {
		this.videoName = videoName;
		VideoUri = videoUri;
		this.videoPath = videoPath;
	}

	public AVEVideoData(String videoName, Uri videoUri, String videoPath,
			String Duration) {
		this.videoName = videoName;
		VideoUri = videoUri;
		this.videoPath = videoPath;
		this.Duration = Duration;
	}
}
