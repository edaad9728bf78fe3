// Stand-in backend (tests only): the me tab: brokers, levels, noble, dress-up, invites, fans, tasks, ranks and support (me jobs 35 to 73).
package server;

final class MeMoreApi {
    private MeMoreApi() {}

    static void register() {
    }
}
