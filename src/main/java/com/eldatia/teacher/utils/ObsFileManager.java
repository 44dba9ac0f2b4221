/*
 * Uploads local files to an object storage bucket through ObsClient and reports the outcome in one
 * shared UploadResponse, status "200" with the object URL or "400" with gathered error text. The
 * constructor builds the client and reads the user info. uploadImage and uploadFile send a file in
 * a single put request. multipartUploadFile splits a file into 100 MB parts, uploads them on a
 * thread pool and joins them. sb and uploadResponse are fields, so error text from successive
 * calls on one instance builds up in sb and each call overwrites the same response object.
 */
package com.eldatia.teacher.utils;

import android.content.Context;

import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.AbortMultipartUploadRequest;
import com.obs.services.model.AccessControlList;
import com.obs.services.model.CompleteMultipartUploadRequest;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.obs.services.model.InitiateMultipartUploadRequest;
import com.obs.services.model.InitiateMultipartUploadResult;
import com.obs.services.model.PartEtag;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;
import com.obs.services.model.UploadPartRequest;
import com.obs.services.model.UploadPartResult;
import com.eldatia.teacher.mvp.model.entry.UploadResponse;
import com.eldatia.teacher.mvp.model.entry.UserInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class ObsFileManager {

    public ObsClient obsClient;

    /**
     * Taken from a system property when set, otherwise the default given here.
     */
    final String endPoint = System.getProperty("eldatia.obs.endpoint", "obs.cn-north-1.myhuaweicloud.com");
    final String AK = "YOUR_ACCESS_KEY";
    final String SK = "YOUR_SECRET_KEY";

    /**
     * Every failure appends to it and nothing clears it except init, so later messages include
     * earlier errors.
     */
    public StringBuilder sb;
    public Context mContext;

    /**
     * The same object is returned by every upload call.
     */
    public UploadResponse uploadResponse;

    public UserInfo userInfo;

    public ObsFileManager(Context context) {
        mContext = context;
        init();
    }

    /**
     * Calling it again gives a fresh buffer, response and client.
     */
    public void init(){
        sb = new StringBuilder();
        uploadResponse = new UploadResponse();
        obsClient = new ObsClient(AK, SK, endPoint);
        // May be null, in which case no passport id is put in object keys.
        userInfo = CommonUtils.getUserInfo(mContext);

    }

    /**
     * Exceptions from this compression are not caught here; uploadFile compresses the file again
     * inside its own try.
     */
    public UploadResponse uploadImage(String localFilePath,String bucketName,String folder){
        ImageUtils.compressForUpload(localFilePath);
        return uploadFile( localFilePath,bucketName,folder);
    }


    public UploadResponse uploadFile(String localFilePath,String bucketName,String folder) {
        try {
            // Key is folder, passport id, "/", then the file name, e.g. folder "img/", id 42 and
            // "/x/a.jpg" give "img/42/a.jpg".
            if(userInfo != null){
                folder += userInfo.getPassportId()+"/";
            }
            // A compression failure is logged and the file is uploaded as it stands.
            try {
                ImageUtils.compressForUpload(localFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Text after the last "/"; with no slash, lastIndexOf gives -1 and the whole path is
            // used.
            String filename = localFilePath.substring(localFilePath.lastIndexOf("/")+1);
            PutObjectRequest request = new PutObjectRequest(bucketName, folder+filename);
            request.setFile(new File(localFilePath));
            // Public read lets the returned object URL be fetched without credentials.
            request.setAcl(AccessControlList.REST_CANNED_PUBLIC_READ);//访问权限
            PutObjectResult result = obsClient.putObject(request);
            uploadResponse.setStatus("200");
            uploadResponse.setMsg(result.getObjectUrl());
            return uploadResponse;

        } catch (ObsException e) {

            // Only ObsException is caught; any other exception propagates after the finally block
            // runs.
            sb.append("\n\n");
            sb.append("Response Code:" + e.getResponseCode()).append("\n\n");
            sb.append("Error Message:" + e.getErrorMessage()).append("\n\n");
            sb.append("Error Code:" + e.getErrorCode()).append("\n\n");
            sb.append("Request ID:" + e.getErrorRequestId()).append("\n\n");
            sb.append("Host ID:" + e.getErrorHostId());

            uploadResponse.setStatus("400");
            uploadResponse.setMsg(sb.toString());

        } finally {
            // The client is closed at the end of every call, on success and on failure.
            try {
                obsClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only after an ObsException, with status "400".
        return uploadResponse;

    }

    /*
     *  大文件分块上传
     */
    public UploadResponse multipartUploadFile(final String localFilePath, final String bucketName, String folder){

        UserInfo userInfo = this.userInfo;

        // Key is folder, passport id (or nothing), then the file name, e.g. "v/", 42 and
        // "/x/a.mp4" give "v/42a.mp4".
        final String mObjectKey = folder+(userInfo!=null?userInfo.getPassportId():"")+localFilePath.substring(localFilePath
                .lastIndexOf
                ("/")+1);

        // Up to 20 parts upload at the same time.
        ExecutorService executorService = Executors.newFixedThreadPool(20);

        final File largeFile = new File(localFilePath);
        InitiateMultipartUploadRequest request = new InitiateMultipartUploadRequest(bucketName, mObjectKey);
        request.setAcl(AccessControlList.REST_CANNED_PUBLIC_READ);//访问权限
        // The upload id from this call ties every part and the final join together; an
        // ObsException here is not caught.
        InitiateMultipartUploadResult result = obsClient.initiateMultipartUpload(request);
        final String uploadId = result.getUploadId();
        Timber.i("uploadId = "+uploadId);
        long fileSize = largeFile.length();   //需要上传文件的大小

        long partSize = 100*1024*1024L;    //分块大小 100MB
        // Ceiling division, e.g. 250 MB gives 2 full parts plus one, 3 in all, while exactly 200
        // MB gives 2.
        int partCount = (int)(fileSize % partSize == 0 ? fileSize / partSize : fileSize / partSize + 1);
        // Synchronized because worker threads add to it concurrently.
        final List<PartEtag> partEtags = Collections.synchronizedList(new ArrayList<PartEtag>());

        // An empty file gives zero parts and returns the response as it stands, with no part sent.
        if (partCount == 0) {
            return uploadResponse;
        }

        for(int i = 0; i < partCount; i++)
        {
            // The long partSize makes the product long, and the last part takes the rest, e.g. 250
            // MB gives part 3 at offset 200 MB with 50 MB.
            final long offset = i * partSize;
            final int partNumber = i + 1;
            final long currPartSize = (partNumber == partCount) ? (fileSize - offset) : partSize;
            final String partUploadId = uploadId;

            Runnable run = new Runnable() {
                @Override
                public void run() {
                    UploadPartRequest uploadPartRequest = new UploadPartRequest();
                    uploadPartRequest.setBucketName(bucketName);
                    uploadPartRequest.setObjectKey(mObjectKey);
                    uploadPartRequest.setUploadId(partUploadId);
                    uploadPartRequest.setFile(largeFile);
                    uploadPartRequest.setPartSize(currPartSize);
                    uploadPartRequest.setOffset(offset);
                    uploadPartRequest.setPartNumber(partNumber);
                    // 设置进度回调
                    uploadPartRequest.setProgressListener(new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressStatus status) {
                            // Status from every part goes to the default EventBus, so subscribers
                            // see the parts' progress interleaved.
                            EventBus.getDefault().post(status);
                        }
                    });
                    uploadPartRequest.setProgressInterval(1L);//进度回调间隔
                    try {
                        UploadPartResult uploadPartResult = obsClient.uploadPart(uploadPartRequest);
                        Timber.i("partNumber = "+partNumber);
                        // An ETag is recorded only on success; the count is checked against
                        // partCount once all parts finish.
                        partEtags.add(new PartEtag(uploadPartResult.getEtag(), uploadPartResult.getPartNumber()));
                    } catch (ObsException e) {
                        sb.append("\n\n");
                        sb.append("Response Code:" + e.getResponseCode()).append("\n\n");
                        sb.append("Error Message:" + e.getErrorMessage()).append("\n\n");
                        sb.append("Error Code:" + e.getErrorCode()).append("\n\n");
                        sb.append("Request ID:" + e.getErrorRequestId()).append("\n\n");
                        sb.append("Host ID:" + e.getErrorHostId());

                        // Several worker threads may write to sb and uploadResponse here.
                        uploadResponse.setStatus("400");
                        uploadResponse.setMsg(sb.toString());
                    }
                }
            };
            //多线程分片上传
            executorService.execute(run);

        }
        //线程池拒绝接收新任务，并平缓地关闭
        executorService.shutdown();
        // Blocks the caller until every part has finished; an interrupt is logged and waiting goes
        // on.
        while (!executorService.isTerminated()) {
            try {
                executorService.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Any missing part aborts the whole upload and reports "400" with the gathered error text.
        if (partEtags.size() != partCount) {
            try {
                obsClient.abortMultipartUpload(new AbortMultipartUploadRequest(bucketName, mObjectKey, uploadId));
            } catch (ObsException e) {
                e.printStackTrace();
            }
            uploadResponse.setStatus("400");
            uploadResponse.setMsg(sb.toString());
            return uploadResponse;
        }

        CompleteMultipartUploadRequest completeMultipartUploadRequest =
                new CompleteMultipartUploadRequest(bucketName, mObjectKey, uploadId, partEtags);
        // 合并完成段
        CompleteMultipartUploadResult completeMultipartUploadResult =
                obsClient.completeMultipartUpload(completeMultipartUploadRequest);

        // Joined object is reported with status "200" and its URL.
        uploadResponse.setStatus("200");
        uploadResponse.setMsg(completeMultipartUploadResult.getObjectUrl());

        return uploadResponse;
    }
}
