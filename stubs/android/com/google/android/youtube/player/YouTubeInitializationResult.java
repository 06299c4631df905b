/*
 * Stand-in for the YouTube Android Player API's reasons a player could not start.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS, INVALID_APPLICATION_SIGNATURE, DEVELOPER_KEY_INVALID
}
