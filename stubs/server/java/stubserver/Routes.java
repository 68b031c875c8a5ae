// Stand-in for the app's own server (which can't be had here): not the real server.
package stubserver;

/**
 * One part's endpoints of the stand-in server. Put a class named XxxRoutes (public, no-argument
 * constructor) in package stubserver.routes: the server finds and registers it by itself.
 */
public interface Routes {

    void register(StubServer.Router router);

    /** Answers one request. */
    interface Handler {
        Reply handle(Req req) throws Exception;
    }
}
