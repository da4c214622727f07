/*
 * A stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player is not served): the player
 * handed to IjkVideoView's listeners, with the members the screens read.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    long getDuration();

    long getCurrentPosition();

    boolean isPlaying();
}
