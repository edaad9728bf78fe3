package tech.sud.mgp.core;

/**
 * Stand-in for the Sud game SDK's PkgDownloadStatus (tech.sud.mgp.core): the state of a package
 * download, passed through download listeners.
 */
public enum PkgDownloadStatus {
}
