// Stand-in for the game engine's own activity, which is not part of this project and not rebuilt.
package com.velvivik.game;

import android.app.Activity;

/**
 * Empty, unlike Unity's activity, which starts the player.
 */
public class UnityPlayerActivity extends Activity {
}
