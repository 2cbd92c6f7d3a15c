package com.azhon.appupdate.config;

/**
 * Stand-in for azhon appupdate's update settings: the app sets none, so the stand-in
 * DownloadManager works with its defaults.
 */
public class UpdateConfiguration {
}
