// Stand-in endpoints of the start and account jobs beside Backend: the dispatch query that tells the app its latest
// version (the update dialog), computed from the state's app entry.
package backend;

import java.util.Map;

class SessionApi {
    private final State state;

    SessionApi(State state) {
        this.state = state;
    }

    void routes(Map<String, Backend.Route> routes) {
        routes.put("distributor/api/query", this::distributor);
    }

    /** distributor/api/query?appName=&version=&downFrom=&os= 调度信息：最新版本（bean.Distributor.versionInfo） */
    private Object distributor(Backend.Req r) {
        State.App a = state.app;
        return Backend.ok("", Backend.obj("versionInfo", Backend.obj("ver", a.new_version, "mustUpdate", a.mustUpdate,
                "url", a.url, "content", a.content), "serverTime", State.now()));
    }
}
