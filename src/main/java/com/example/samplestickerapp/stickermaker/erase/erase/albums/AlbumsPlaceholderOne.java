/*
 * Declares a final class with an empty body and no members.
 */
package com.example.samplestickerapp.stickermaker.erase.erase.albums;

public final class AlbumsPlaceholderOne {
}
