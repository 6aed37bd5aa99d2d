package backend;

/** The backend stand-in's endpoints of the doctor circle (friends, requests, teams, counts, team status). */
class Circle {

    static void register(BackendServer s) {
    }
}
