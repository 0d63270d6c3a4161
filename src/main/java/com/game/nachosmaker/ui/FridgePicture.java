package com.game.nachosmaker.ui;

/**
 * A picture kept in the freezer; DataRepository holds the list of them.
 */
public class FridgePicture {
}
