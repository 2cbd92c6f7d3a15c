package io.agora.rtc;

/**
 * Stand-in for the Agora voice SDK's audio effect manager. The app only keeps a reference to it
 * (SWService.initMusic) and plays its music through the engine's audio-mixing calls.
 */
public interface IAudioEffectManager {
}
