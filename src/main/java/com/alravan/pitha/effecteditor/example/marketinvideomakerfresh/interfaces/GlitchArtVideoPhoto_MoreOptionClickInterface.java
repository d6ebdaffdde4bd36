/*
 * Callback pair: onCheckPermission answers with a boolean for a file path, and Videodeleted hands
 * over a list of VideoModel folders.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces;

import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model.VideoModel;

import java.util.ArrayList;

public interface GlitchArtVideoPhoto_MoreOptionClickInterface {
    boolean onCheckPermission(String path);

    void Videodeleted(ArrayList<VideoModel> folder_list);
}
