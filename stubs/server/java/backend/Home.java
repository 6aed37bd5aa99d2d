package backend;

/** The backend stand-in's endpoints of the home tab and main screen (articles, categories, version). */
class Home {

    static void register(BackendServer s) {
    }
}
