package com.syvodor.push.tool;

import android.graphics.Bitmap;

/**
 * Loads the owner's image and stores a scaled copy on the owner.
 */
final class ScaleBitmapTask implements Runnable {
    final MessageManager owner;

    ScaleBitmapTask(MessageManager manager) {
        this.owner = manager;
    }

    @Override
    public final void run() {
        Bitmap coverImage = MessageManager.loadBitmap(this.owner, this.owner.imagePath);
        Logger.d("Log", "MessageManager----------1061---->" + this.owner.imagePath);
        // If loading fails, scaledBitmap keeps its previous value.
        if (coverImage == null) {
            return;
        }
        // Scale relative to a reference size of 800
        float scaleFactor = MessageManager.measureSide(this.owner, this.owner.sourceSize) / 800;
        // Width and height share one factor, so the aspect ratio is kept.
        this.owner.scaledBitmap = MessageManager.scaleBitmap(coverImage, coverImage.getWidth() * scaleFactor, coverImage.getHeight() * scaleFactor);
    }
}
