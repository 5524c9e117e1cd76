/*
 * Keeps one shared object in front of the cocos2d SoundEngine for looping background music and
 * one-shot effects, tracking the current music id and separate mute flags. initialize resets that
 * state and loads the mute flag and volumes from Def and GameSetting. After that, playMusic,
 * playEffect and the mute setters check those flags before calling the engine.
 */
package org.prirara.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {
    //当前播放的背景音乐ID
    private int m_nMusicId = -1;
	/**
	 * Static and public, so it is shared beyond the instance; initialize overwrites it from
	 * Def.m_bSoundMute.
	 */
	public static boolean m_bMusicMute = false;
	
	private boolean m_bEffectMute = false;

    //单例
    public static SoundManager _sharedSoundManager = null;
    
    /****************************************
    * 管理员功能*************************
    ****************************************/
    // get shared sound manager
    public static SoundManager sharedSoundManager( )
    {
        // Created lazily on the first request; later calls return the same instance.
        if( _sharedSoundManager == null )
        {
        	_sharedSoundManager = new SoundManager( );
        }

        return _sharedSoundManager;
    }

    public void release( )
    {
    	// Engine sounds are freed only once the shared manager exists.
    	if(_sharedSoundManager != null) {
    		SoundEngine.sharedEngine().realesAllSounds();
    		SoundEngine.sharedEngine().realesAllEffects();
    	}
    }
    
    public void initialize() {
    	m_nMusicId = -1;
    	
    	m_bEffectMute = false;

    	m_bMusicMute = Def.m_bSoundMute;
		// 0.5 is passed as the fallback for a missing stored volume.
		setEffectVolume(GameSetting.getFloatValue("SOUND_VOLUME", 0.5f));
		setMusicVolume(GameSetting.getFloatValue("MUSIC_VOLUME", 0.5f));
    }
    

    
	/****************************************
    * 背景音乐功能*************************
    ****************************************/
    public void playMusic(int nSoundId) {
    	//是否与当前正在播放的背景音乐ID相同
    	if(m_nMusicId != nSoundId) {
    		// The id is recorded even when music is muted, so unmuting later starts this track;
    		// asking for the current id again does nothing, even after stopMusic.
    		m_nMusicId = nSoundId;
    		
    		if(m_bMusicMute == false) {
    			SoundEngine.sharedEngine().playSound(CCDirector.sharedDirector().getActivity(), m_nMusicId, true);
    		}
    	}
    }

    
    public void stopMusic() {
    	// Pauses rather than releasing, and leaves m_nMusicId unchanged.
    	SoundEngine.sharedEngine().pauseSound();
    }

    
    public void setMusicVolume(float fVolume) {
    	SoundEngine.sharedEngine().setSoundVolume(fVolume);
    }
    
    
    public void setMusicMute(boolean bMute) {
    	m_bMusicMute = bMute;
    	
    	if(m_bMusicMute == false) {
    		// Restarts the last requested track, looping.
    		SoundEngine.sharedEngine().playSound(CCDirector.sharedDirector().getActivity(), m_nMusicId, true);
    	}
    	else {
    		stopMusic();
    	}
    }
    
    public boolean getMusicMuted() {
    	return m_bMusicMute;
    }
    
    
	/****************************************
    * 音效功能*****************************
    ****************************************/
    public void playEffect(int nEffectId){
    	// Muted effects are dropped, not queued.
    	if(!m_bEffectMute) {
    		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), nEffectId);
    	}
    }

    
    public void setEffectMute(boolean bMute) {
    	m_bEffectMute = bMute;
    }
    
    
    public void setEffectVolume(float fVolume) {
    	SoundEngine.sharedEngine().setEffectsVolume(fVolume);
    }

    public boolean getEffectMuted() {
    	return m_bEffectMute;
    }
}
