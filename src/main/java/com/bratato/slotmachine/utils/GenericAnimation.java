/*
 * Picks a frame from an array of key frames for an elapsed time, either wrapping around or holding
 * on the last frame.
 */
package com.bratato.slotmachine.utils;

public class GenericAnimation<T> 
{
	public static final int ANIMATION_LOOPING = 0;
	public static final int ANIMATION_NONLOOPING = 1;
	final float frameDuration;
	public final T[] keyFrames;
	public int frameNumber;

	public GenericAnimation(float frameDuration, T... keyFrames) 
	{
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}
	/**
	 * Shares the same keyFrames array as the source, because only the reference is copied.
	 */
	public GenericAnimation(GenericAnimation<T> spriteAnimation)
	{
		this.frameDuration = spriteAnimation.frameDuration;
		this.keyFrames = spriteAnimation.keyFrames;
	}
	
	// modes-animation looping or non-looping
	public T getKeyFrame(float stateTime, int mode) 
	{
		// Example: a frameDuration of 0.1 and a stateTime of 0.35 give frame 3. With three frames,
		// non-looping clamps this to 2 and looping gives 3 % 3 = 0.
		frameNumber = (int) (stateTime / frameDuration);

		if (mode == ANIMATION_NONLOOPING) {
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		} else {
			frameNumber = frameNumber % keyFrames.length;   
		}
		return keyFrames[frameNumber];
	}
}
