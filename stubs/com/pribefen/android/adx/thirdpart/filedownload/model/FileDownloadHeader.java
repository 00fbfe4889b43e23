// Stand-in for the FileDownloader library vendored in the pribefen SDK (FileDownloadHeader), which no
// registry serves under this package. app.download only passes it around, so it has no members.
package com.pribefen.android.adx.thirdpart.filedownload.model;

public class FileDownloadHeader {
}
