// Stand-in backend (tests only): the me tab: profile, settings, account, wallet, withdrawal and agents (me jobs 1 to 34).
package server;

final class MeApi {
    private MeApi() {}

    static void register() {
    }
}
