// Stand-in backend (tests only): home and social: home tabs, profiles, posts, private messages, guild, gift records, payments, teenager mode (shell jobs 20 to 58).
package server;

final class HomeApi {
    private HomeApi() {}

    static void register() {
    }
}
