// Stand-in backend (tests only): home and discovery, profiles and posts (shell jobs 20 to 37).
package server;

final class HomeApi {
    private HomeApi() {}

    static void register() {
    }
}
