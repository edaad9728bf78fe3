/*
 * Serves one audio track to local HTTP clients as a single audio/mp4 body. handle reads an
 * optional byte range from the headers and accepts only the root path with a "mid" track key and
 * an integer "bt" query parameter. It then uses the shared CacheHolder session to fetch the
 * track's segments through MediaClient and a SegmentFetcher. It joins the playlist's init segment
 * and media segments into one stream, with writeRange copying only the bytes inside the requested
 * range, and answers 206 with Content-Range when a range was asked for. session must be set before
 * requests arrive.
 */
package com.tencent.txcopyrightedmedia.impl;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.txcopyrightedmedia.ErrorCode;
import com.tencent.txcopyrightedmedia.MediaClient;
import com.tencent.txcopyrightedmedia.cache.CacheHolder;
import com.tencent.txcopyrightedmedia.impl.http.HttpServerBase;
import com.tencent.txcopyrightedmedia.impl.http.HttpServerBase.Response;
import com.tencent.txcopyrightedmedia.impl.net.LocalHttpServer;
import com.tencent.txcopyrightedmedia.playback.DownloadRequest;
import com.tencent.txcopyrightedmedia.playback.MediaSegment;
import com.tencent.txcopyrightedmedia.playback.Playlist;
import com.tencent.txcopyrightedmedia.playback.SegmentFetcher;
import com.tencent.txcopyrightedmedia.playback.TaskContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class BgmStreamHandler implements LocalHttpServer.RequestInterceptor {

    /**
     * Shared session used for every fetch; while it is null, every request gets a 200 text reply
     * instead of audio.
     */
    public CacheHolder session = null;

    @Override
    public Response handle(String path, String query, Map<String, String> header) {
        // The host and port only make the string an absolute URI so Uri can pull query parameters
        // out of it; nothing connects to them.
        Uri uri = Uri.parse("http://" + LocalHttpServer.defaultHost + ":" + LocalHttpServer.defaultPort + path + "?" + query);
        uri.toString();
        // from and to stay 0 when no usable range is given, and to == 0 means "up to the end of
        // the stream" from here on.
        int from = 0;
        int to = 0;
        // Parse the "Range: bytes=from-to" header
        for (Iterator<Map.Entry<String, String>> it = header.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            entry.getKey();
            entry.getValue();
            if ("range".equalsIgnoreCase(entry.getKey())) {
                // Only a value with exactly one "=", such as "bytes=100-199", is used; anything
                // else leaves the range at 0-0.
                String[] splits = entry.getValue().split("=");
                if (splits.length == 2) {
                    // An open range like "100-" splits to just ["100"], so to stays 0 and the
                    // reply runs to the end.
                    String[] strings = splits[1].split("-");
                    try {
                        if (strings.length > 0) {
                            from = Integer.parseInt(strings[0].trim());
                        }
                        if (strings.length > 1) {
                            to = Integer.parseInt(strings[1].trim());
                        }
                    } catch (NumberFormatException e) {
                        from = 0;
                        to = 0;
                    }
                    // A non-numeric or negative bound drops the whole range, so the client gets
                    // the full body.
                    if (from < 0 || to < 0) {
                        from = 0;
                        to = 0;
                    }
                }
            }

        }

        String bgmId = null;
        int bt = -1;
        // Any path other than empty or "/" is refused; LocalHttpServer passes "" when the path is
        // missing.
        if (!TextUtils.isEmpty(path) && !TextUtils.equals("/", path)) {
            return HttpServerBase.newTextResponse(HttpServerBase.Response.Status.INTERNAL_ERROR, "text/plain", "SERVER INTERNAL");
        } else {
            bgmId = uri.getQueryParameter("mid");
            String ptBt = uri.getQueryParameter("bt");
            try {
                // A missing or non-numeric "bt" throws here and leaves bt at -1, which the check
                // below turns into an error reply.
                bt = Integer.parseInt(ptBt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bgmId == null || bt == -1) {
            return HttpServerBase.newTextResponse(HttpServerBase.Response.Status.INTERNAL_ERROR, "text/plain", "SERVER INTERNAL");
        }
        if(session == null)
        {
            return HttpServerBase.newTextResponse(HttpServerBase.Response.Status.OK, "text/plain", "SERVER INIT FAIL");
        }
        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.key = bgmId;
        TaskContext taskContext = new TaskContext(session, downloadRequest);
        taskContext.ready = true;
        taskContext.finished = true;
        SegmentFetcher fetcher = new SegmentFetcher(taskContext);
        ArrayList<Playlist.NameValue> nameValues = new ArrayList<>();
        nameValues.add(new Playlist.NameValue("audio/lo", bt));
        // A failed fetch comes back as a 200 text body carrying the code and message, not as an
        // HTTP error status.
        ErrorCode errorCode = MediaClient.fetchSegments(session, fetcher, 3, nameValues, null);
        if (errorCode.code != 0) {
            return HttpServerBase.newTextResponse(HttpServerBase.Response.Status.OK, "text/plain", "SERVER GET BGM ERROR: " + "err_code: " + errorCode.code + ", err_msg: " + errorCode.msg);
        }
        // The playlist is looked up by the same "audio/lo" name and bt value that were requested.
        Playlist playlist = fetcher.getPlaylist("audio/lo", bt);

        Response response = null;
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        try {
            // index is the byte offset where the current segment starts in the joined stream;
            // after the loop it equals the total stream length.
            int index = 0;
            if (playlist.initSegment != null) {
                writeRange(read, from, to, index, playlist.initSegment.data);
                if(playlist.initSegment.data != null)
                {
                    index += playlist.initSegment.data.length;
                }
            }


            for(int i = 0; i < playlist.segments.size(); ++i) {
                MediaSegment segment = playlist.getSegment(i);
                // Null segments and null data add nothing and do not move index, so later offsets
                // close the gap.
                if (segment == null) {
                    continue;
                }
                writeRange(read, from, to, index, segment.data);
                if(segment.data != null) {
                    index += segment.data.length;
                }
            }

            byte[] ret = read.toByteArray();
            // Example: "bytes=0-49" on a 160-byte stream gives to 49, toRange 50 and "bytes
            // 0-49/160" with 206. "bytes=100-" leaves to at 0, so toRange is 160 and the header
            // reads "bytes 100-159/160".
            int toRange = to + 1;
            if (to == 0) {
                toRange = index;
            }
            // A range starting at 0 with an open end ("bytes=0-") counts as no range and gets 200.
            HttpServerBase.Response.Status status = (from > 0 || to > 0) ? HttpServerBase.Response.Status.PARTIAL_CONTENT : HttpServerBase.Response.Status.OK;
            // The declared length is the number of bytes writeRange actually copied.
            response = HttpServerBase.newStreamResponse(status, "audio/mp4", new ByteArrayInputStream(ret), ret.length);
            response.addHeader("Content-Range", "bytes " + from + "-" + (toRange - 1) + "/" + index);
        } catch (IOException e) {
            e.printStackTrace();
            // IO failures while copying are reported as a 200 text reply.
            response = HttpServerBase.newTextResponse(HttpServerBase.Response.Status.OK, "text/plain", "SERVER IOException");
        } finally {
            read.toByteArray();
        }
        return response;
    }

    // Writes the part of data (which starts at byte offset index of the whole stream) that lies inside [from, to]
    private static ErrorCode writeRange(ByteArrayOutputStream output, int from, int to, int index, byte[] data) throws IOException {
        if (data == null) {
            return new ErrorCode(0, null);
        }

        // With an open range the end becomes this segment's last byte, so each segment is copied
        // from max(from, its start) to its own end.
        if (to == 0) {
            to = index + data.length - 1;
        }

        if (from > to) {
            return new ErrorCode(-5, "request range error: range[" + from + "-" + to + ")");
        }

        // Segments lying wholly before from or after to add nothing.
        if (data == null || data.length + index <= from || index > to) {
            return new ErrorCode(0, null);
        }

        // Example: from 100, to 0, and an 80-byte segment at index 80. to becomes 159, offset 20,
        // writ 80 and end 80, so bytes 20..79 of it (60 bytes) are written. An 80-byte segment at
        // index 0 was skipped above because 0 + 80 <= 100.
        int offset = Math.max(0, from - index);
        // Worked in long so that to minus index cannot overflow before it is clamped to the
        // segment length.
        long writ = (long) to - index + 1;
        int end = (int) Math.min(writ, (long) data.length);
        if (offset >= end) {
            return new ErrorCode(0, null);
        }
        output.write(data, offset, end - offset);
        return new ErrorCode(0, null);
    }

}
