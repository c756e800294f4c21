/*
 * Callback interface: one method receives entered comment text, the other takes nothing.
 */
package com.video.pets.main;

public interface OnWatchCommentActionListener {
    void onSend(String content);

   void onCommentGenerate();
}
