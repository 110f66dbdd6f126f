/*
 * Fetches a remote file into local storage, reusing a copy already on disk. Each entry point works
 * out a target path and reports it at once through the listener if the file exists; otherwise it
 * enqueues an asynchronous Retrofit GET through DownloadService. The body stream is saved to that
 * path and success reports it, while any failure deletes the partial file and calls err. The
 * static synchronized lock covers only the path checks and the enqueue, not the transfer itself.
 */
package com.core.sxtx.zsw.common.download;

import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.wrapUtils.net.ServiceGenerator;
import com.vondear.rxtools.RxEncryptTool;
import com.vondear.rxtools.RxFileTool;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class DownloadMager {

    /**
     * 逻辑是首先读取本地，如果本地不存在再从网络上获取
     *
     */
    public static synchronized void downLoad(String url, DownloadProgressListener listener, String... name){

        // The cache name is the URL's MD5 string plus .pdf, so repeated calls with one URL resolve
        // to the same AUDIO path and later calls are served from disk.
        String fileName = RxEncryptTool.encryptMD5ToString(url) + ".pdf";
        RxFileTool.createOrExistsDir(AppConstants.AUDIO);
        RxFileTool.createOrExistsDir(AppConstants.INVOICE);
        String absf = AppConstants.AUDIO +  fileName;
        // A first name argument replaces the whole path with INVOICE plus that name; any further
        // names are ignored.
        if(name.length>0){
            absf = AppConstants.INVOICE + name[0];
        }

        // The disk check comes before the file-scheme test, so an existing file wins.
        if(RxFileTool.isFileExists(absf)){
            listener.success(absf);
            return;
        }

        // A URL starting with file is returned unchanged as the path, with no download.
        if( url!=null && url.startsWith("file")){
            listener.success(url);
            return;
        }

        final String finalAbsf = absf;

        RxFileTool.createOrExistsDir(AppConstants.AUDIO);
        ServiceGenerator.getHttpService()
                .createService(DownloadService.class)
                .downloadFile(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit gives a null body for a non-2xx response, so an HTTP error
                            // ends here as a NullPointerException in the catch below, and err then
                            // gets a null call.
                            RxFileTool.saveFile(((okhttp3.ResponseBody) response.body()).byteStream(), finalAbsf);
                            listener.success(finalAbsf);
                        }catch (Exception e){
                            e.printStackTrace();
                            // Deleting keeps a partly written file from later passing the
                            // existence check as a finished download.
                            RxFileTool.deleteFile(finalAbsf);
                            listener.err(null,e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        RxFileTool.deleteFile(finalAbsf);
                        listener.err(call,t);
                    }
                });
    }

    /**
     * 自动生成后缀名
     */
    public static synchronized void downLoadFile(String url, DownloadProgressListener listener) {
        // Same flow as downLoad, but the name is always the URL's MD5 with .m3u8 under
        // AppConstants.File, and no name override exists.
        String fileName = RxEncryptTool.encryptMD5ToString(url) + ".m3u8";
        String absf = AppConstants.File + fileName;


        final String finalAbsf = absf;
        RxFileTool.createOrExistsDir(AppConstants.File);

        if (RxFileTool.isFileExists(absf)) {
            listener.success(absf);
            return;
        }

        if (url != null && url.startsWith("file")) {
            listener.success(url);
            return;
        }

        RxFileTool.createOrExistsDir(AppConstants.File);
        ServiceGenerator.getHttpService()
                .createService(DownloadService.class)
                .downloadFile(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            RxFileTool.saveFile(((okhttp3.ResponseBody) response.body()).byteStream(), finalAbsf);
                            listener.success(finalAbsf);
                        } catch (Exception e) {
                            e.printStackTrace();
                            RxFileTool.deleteFile(finalAbsf);
                            listener.err(null, e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        RxFileTool.deleteFile(finalAbsf);
                        listener.err(call, t);
                    }
                });
    }
    /**
     * 自定义绝对路径
     */
    public static synchronized void downLoadFile(String url, DownloadProgressListener listener, File file) {


            // The caller picks the exact target here and there is no file-scheme shortcut, so
            // anything other than an existing target is requested over the network.
            RxFileTool.createOrExistsDir(file.getParent());
            if (RxFileTool.isFileExists(file)) {
                listener.success(file.getAbsolutePath());
                return;
            }



        ServiceGenerator.getHttpService()
                .createService(DownloadService.class)
                .downloadFile(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            RxFileTool.saveFile(((okhttp3.ResponseBody) response.body()).byteStream(), file.getAbsolutePath());
                            listener.success(file.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                            RxFileTool.deleteFile(file.getAbsolutePath());
                            listener.err(null, e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        RxFileTool.deleteFile(file.getAbsoluteFile());
                        listener.err(call, t);
                    }
                });
    }


    public interface DownloadService {

        @GET
        Call<ResponseBody> downloadFile(@Url String fileUrl);
    }


    /**
     * err receives a null call when saving failed rather than the request.
     */
    public static interface DownloadProgressListener {

        void err(Call<ResponseBody> call, Throwable t);

        void success(String absolutePath);
    }
}
