/*
 * Plain holder for two URL strings, an image link and a download link, set and read through paired
 * accessors without checks.
 */
package com.game.nachosmaker.data;

public class GameAds {
	
	private String GameImageUrl;
	
	private String GameDownloadUrl;
	
	public String GetImageUrl(){
		return GameImageUrl;
	}
	
	public String GetDownloadUrl(){
		return GameDownloadUrl;
	}
	
	public void SetImageUrl(String gameUrl){
		GameImageUrl = gameUrl;
	}
	
	public void SetDownloadUrl(String downloadUrl){
		GameDownloadUrl = downloadUrl;
	}

	
}
