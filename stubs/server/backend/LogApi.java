package backend;

import java.util.Map;

/**
 * 日志上报：UploadService 先把日志文件传到 upload/file.html，再用 upload/log.html 报告文件 key。
 */
class LogApi {
    private final State state;

    LogApi(State state) {
        this.state = state;
    }

    void routes(Map<String, Backend.Route> routes) {
        routes.put("upload/log.html", this::reportLog);
    }

    /** upload/log.html?fileId=&appName=&os=&userId= 记下一份已上传的日志；文件须已上传 */
    private Object reportLog(Backend.Req r) {
        if (r.user == null) return Backend.needLogin();
        String fileId = r.param("fileId");
        if (fileId.isEmpty() || !state.media.containsKey(fileId)) return Backend.fail(400, "日志文件不存在");
        State.LogReport report = new State.LogReport();
        report.fileId = fileId;
        report.appName = r.param("appName");
        report.os = r.param("os");
        report.userId = r.user.user_id;
        state.logReports.add(report);
        return Backend.ok("上报成功", null);
    }
}
