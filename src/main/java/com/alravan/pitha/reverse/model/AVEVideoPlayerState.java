/*
 * Tracks a playback window as integer start and stop values, plus a file name, message text and
 * current position.
 */
package com.alravan.pitha.reverse.model;

public class AVEVideoPlayerState
{
	private String filename;
	private String messageText;
	private int start = 0;
	private int stop = 0;
	private int currentTime = 0;

	public int getCurrentTime()
	{
		return currentTime;
	}

	public float getDuration()
	{
		// Length is stop minus start, so start 2000 and stop 5000 give 3000, and isValid requires
		// this length to be positive.
		return (stop - start);
	}

	public String getFilename()
	{
		return filename;
	}

	public String getMessageText()
	{
		return messageText;
	}

	public float getStart()
	{
		return start;
	}

	public int getStop()
	{
		return stop;
	}

	public boolean isValid()
	{
		return (stop > start);
	}

	/**
	 * Only the window is zeroed, while currentTime, filename and messageText keep their values.
	 */
	public void reset()
	{
		stop = start = 0;
	}

	public void setCurrentTime(int time)
	{
		currentTime = time;
	}

	public void setFilename(String filename)
	{
		this.filename = filename;
	}

	public void setMessageText(String messageText)
	{
		this.messageText = messageText;
	}

	public void setStart(int start)
	{
		this.start = start;
	}

	public void setStop(int stop)
	{
		this.stop = stop;
	}
}
