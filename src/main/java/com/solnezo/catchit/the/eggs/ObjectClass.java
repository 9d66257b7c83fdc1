/*
 * Plain holder that pairs a Box2D Body with the AndEngine Sprite drawn for it, plus a string tag
 * and an integer id, so code holding one can reach the others. The constructor sets all four
 * fields; the getters and setters read or replace each one without checks.
 */
package com.solnezo.catchit.the.eggs;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.Sprite;

public class ObjectClass {
	
	String userdata;
	int id;
	Body mybody;
	Sprite eggSprite;
	
	public ObjectClass(String newUserdata, Body myBody, Sprite sp_WhiteEgg,int id){
		this.userdata = newUserdata;
		this.mybody = myBody;
		this.eggSprite = sp_WhiteEgg;
		this.id = id;
		
	}
	
	
	public String getUserdata(){
		return userdata;
	}
	
	public int getUserID(){
		return id;
	}
	
	public Body getBodydata(){
		return mybody;
	}
	
	public Sprite getSpritedata(){
		return eggSprite;
	}
	
	public void setUserdata(String newUserdata){
		this.userdata = newUserdata;
	}
	
	public void setUserID(int newId){
		this.id = newId;
	}
	
	public void setBodydata(Body myBody){
		this.mybody = myBody;
	}
	
	public void setSpritedata(Sprite sprite){
		this.eggSprite = sprite;
	}
	
}
