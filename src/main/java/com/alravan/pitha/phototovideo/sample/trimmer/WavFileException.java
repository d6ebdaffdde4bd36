package com.alravan.pitha.phototovideo.sample.trimmer;

/**
 *  Exception class for all errors associated with the use of
 *  WavFile objects.
 */
public class WavFileException extends Exception {

	/**
	 * Carries only a message; no cause is chained.
	 */
	public WavFileException(String message){
		 super(message);
	}
}
