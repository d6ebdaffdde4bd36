/*
 * Mutable pair of a folder name and a folder path, both null until their setters run.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model;

public class SpinnerModel {
    String folderName;
    String folderPath;

    public String getFolderName() {
        return folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }
}
