// Stand-in backend (tests only): the libraries: beauty settings, uploads, downloads, location, the log upload (jobs-libs.md).
package server;

final class LibsApi {
    private LibsApi() {}

    static void register() {
    }
}
