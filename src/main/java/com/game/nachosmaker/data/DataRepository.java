/*
 * Application subclass that holds process-wide game state: static store settings (store type, the
 * purchase SKU that StoreManager reads, and ad service ids), ten picture lists and a
 * fridge-picture vector behind plain getters and setters, and sound playback state. resumeSound
 * builds a new SoundPool, loads ten raw sound effects into it keyed by name and records the
 * current music volume; playTone then looks a name up in that map and plays it. The numbered
 * accessors don't follow field order: getPictureGroup3 returns allPicBack2, while getPictureGroup7
 * returns allPicCooked2.
 */
package com.game.nachosmaker.data;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.game.nachosmaker.ui.FridgePicture;
import com.game.nachosmaker.ui.Picture;
import com.torlarix.android.nachos.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class DataRepository extends Application {
	
	/**
	 * Static, so one value is shared across the process; it defaults to Android.
	 */
	public static StoreType Api=StoreType.Android;
	/**
	 * Nothing in this class assigns it; StoreManager.unlockAll reads it as the product to
	 * purchase.
	 */
	public static String Sku;
	public static String flurryId;
	public static String chartBoostID;
	public static String chartBoostSign;
	
	public enum StoreType{
		Android, Amazon, Barnesandnoble
	}
	/**
	 * Getters return these lists themselves, so callers that change a returned list change the
	 * shared state.
	 */
	private ArrayList<Picture> allPic = new ArrayList<Picture>();
	private ArrayList<Picture> allPicCooked = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack2 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicCooked2 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack3 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicCooked3 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack4 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicCooked4 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicBack5 = new ArrayList<Picture>();
	private ArrayList<Picture> allPicCooked5 = new ArrayList<Picture>();
	private Vector<FridgePicture> allFridgePicture = new Vector<FridgePicture>();
	private HashMap<String, Integer> soundPoolMap = new HashMap<String, Integer>();
	
	public String deviceName ;
	
	public int stroePicId = 0;
	public float scaleRatio = 1;
	
	/**
	 * Set by resumeSound from AudioManager's music stream volume, and passed to playTone as both
	 * the left and right volume.
	 */
	private int streamVolumn;

	public ArrayList<Picture> getPictureGroup()
	{
		return allPic;
	}

	public ArrayList<Picture> getPictureGroup2()
	{
		return allPicCooked;
	}
	
	/**
	 * Setters replace the stored reference with the caller's list.
	 */
	public void setPictureGroup2(ArrayList<Picture> aPicVector){
		allPicCooked = aPicVector;
	}
	
	public void setPictureGroup(ArrayList<Picture> aPicVector){
		allPic = aPicVector;
	}
	
	public ArrayList<Picture> getPictureGroup3()
	{
		return allPicBack2;
	}
	
	public void setPictureGroup3(ArrayList<Picture> aPicVector){
		allPicBack2 = aPicVector;
	}

	public ArrayList<Picture> getPictureGroup4()
	{
		return allPicBack3;
	}
	
	public void setPictureGroup4(ArrayList<Picture> aPicVector){
		allPicBack3 = aPicVector;
	}
	
	public ArrayList<Picture> getPictureGroup5()
	{
		return allPicBack4;
	}
	
	public void setPictureGroup5(ArrayList<Picture> aPicVector){
		allPicBack4 = aPicVector;
	}
	
	public ArrayList<Picture> getPictureGroup6()
	{
		return allPicBack5;
	}
	
	public void setPictureGroup6(ArrayList<Picture> aPicVector){
		allPicBack5 = aPicVector;
	}
	
	public ArrayList<Picture> getPictureGroup7()
	{
		return allPicCooked2;
	}
	
	public void setPictureGroup7(ArrayList<Picture> aPicVector){
		allPicCooked2 = aPicVector;
	}
	
	public ArrayList<Picture> getPictureGroup8()
	{
		return allPicCooked3;
	}
	
	public void setPictureGroup8(ArrayList<Picture> aPicVector){
		allPicCooked3 = aPicVector;
	}
	
	public ArrayList<Picture> getPictureGroup9()
	{
		return allPicCooked4;
	}
	
	public void setPictureGroup9(ArrayList<Picture> aPicVector){
		allPicCooked4= aPicVector;
	}
	
	public ArrayList<Picture> getPictureGroup10()
	{
		return allPicCooked5;
	}
	
	public void setPictureGroup10(ArrayList<Picture> aPicVector){
		allPicCooked5 = aPicVector;
	}
	
	public Vector<FridgePicture> getAllFridgePicture() {
		return allFridgePicture;
	}
	
	public void setAllFridgePicture(Vector<FridgePicture> allFridgePicture) {
		this.allFridgePicture = allFridgePicture;
	}
	
	public HashMap<String, Integer> getSoundPoolMap() {
		return soundPoolMap;
	}
	
	public void setSoundPoolMap(HashMap<String, Integer> soundPoolMap) {
		this.soundPoolMap = soundPoolMap;
	}
	
	public int getStreamVolumn() {
		return streamVolumn;
	}
	
	public void setStreamVolumn(int streamVolumn) {
		this.streamVolumn = streamVolumn;
	}
	
	private SoundPool soundPool;
	
	public SoundPool getSoundPool() {
		return soundPool;
	}
	
	public void setSoundPool(SoundPool soundPool) {
		this.soundPool = soundPool;
	}
	
	/**
	 * Needs resumeSound, or setSoundPool and setSoundPoolMap, first; a name missing from the map
	 * gives null, which throws when unboxed to int. The arguments are priority 1, loop 0 (play
	 * once) and rate 1.0 (normal speed).
	 */
	public void playTone(String name) {
		soundPool.play(
				soundPoolMap.get(name), 
				streamVolumn, streamVolumn, 
				1, 0, 1.0f);
	}
	
	public void resumeSound(){
		// Allows up to 12 sounds playing at once on the music stream.
		SoundPool soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 100); 
	    AudioManager mgr = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
	    int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	    HashMap<String, Integer> soundPoolMap = new HashMap<String, Integer>(); 
		// Each load returns the sound id that playTone later looks up by name.
		soundPoolMap.put("button_press", soundPool.load(this, R.raw.button_press, 1));
		soundPoolMap.put("cone_eat", soundPool.load(this, R.raw.cone_eat, 1));
		soundPoolMap.put("delete", soundPool.load(this, R.raw.delete, 1));
		soundPoolMap.put("freezer", soundPool.load(this, R.raw.freezer, 1));
		soundPoolMap.put("go_to_supply_store", soundPool.load(this, R.raw.go_to_supply_store, 1));
		soundPoolMap.put("select_category", soundPool.load(this, R.raw.select_category, 1));
		soundPoolMap.put("select_item", soundPool.load(this, R.raw.select_item, 1));
		soundPoolMap.put("short_tick", soundPool.load(this, R.raw.short_tick, 1));
		soundPoolMap.put("throw_in_trash", soundPool.load(this, R.raw.throw_in_trash, 1));
		soundPoolMap.put("undo", soundPool.load(this, R.raw.undo, 1));
		// Pool, map and volume are replaced together, so playTone always uses ids from the pool
		// they were loaded into.
		setSoundPool(soundPool);
		setSoundPoolMap(soundPoolMap);
		setStreamVolumn(streamVolume);
	}
	
}
