/*
 * Holds a single video download path, readable and writable both through the public field and
 * through its getter and setter.
 */
package com.telveria.unlimitedwin.Models;

public class CreationModal {
    public String strVideoDownloadPath;

    public CreationModal(String strVideoDownloadPath) {
        this.strVideoDownloadPath = strVideoDownloadPath;
    }

    public String getStrVideoDownloadPath() {
        return strVideoDownloadPath;
    }

    public void setStrVideoDownloadPath(String strVideoDownloadPath) {
        this.strVideoDownloadPath = strVideoDownloadPath;
    }
}
