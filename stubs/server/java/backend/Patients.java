package backend;

/** The backend stand-in's endpoints of the patients tab (patients, categories, records, orders). */
class Patients {

    static void register(BackendServer s) {
    }
}
