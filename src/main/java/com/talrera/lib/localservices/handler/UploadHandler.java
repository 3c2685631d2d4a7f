package com.talrera.lib.localservices.handler;

import android.os.Environment;

import com.yanzhenjie.andserver.handler.BasicRequestHandler;
import com.yanzhenjie.andserver.upload.HttpFileUpload;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 本地服务的上传接口 (/upload). Takes a multipart POST and saves each file part under
 * UPLOAD_SAVE_PATH with its own file name (a later file of the same name replaces it). Form fields
 * are ignored.
 */
public class UploadHandler extends BasicRequestHandler {

    public static final String UPLOAD_SAVE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Talrera/Lib/Upload";

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        if (!HttpFileUpload.isMultipartContentWithPost(request)) {
            requestInvalid(response, "Please upload files with a multipart POST.");
            return;
        }
        File dir = new File(UPLOAD_SAVE_PATH);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            response.setStatusCode(500);
            response.setEntity(new StringEntity("Cannot create " + dir, "utf-8"));
            return;
        }
        HttpFileUpload upload = new HttpFileUpload(new DiskFileItemFactory(1024 * 1024, dir));
        int saved = 0;
        try {
            List<FileItem> items = upload.parseRequest(request);
            for (FileItem item : items) {
                if (item.isFormField() || item.getName() == null || item.getName().isEmpty()) {
                    continue;
                }
                // Only the last path segment is kept, so a name cannot point outside dir.
                item.write(new File(dir, new File(item.getName()).getName()));
                saved++;
            }
        } catch (Exception e) {
            response.setStatusCode(500);
            response.setEntity(new StringEntity("Upload failed: " + e.getMessage(), "utf-8"));
            return;
        }
        response.setStatusCode(200);
        response.setEntity(new StringEntity("Ok, " + saved + " file(s) saved.", "utf-8"));
    }
}
