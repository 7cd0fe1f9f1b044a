/*
 * Holds the parts of a file upload request. These are the method, the URL pieces (scheme, host,
 * path, URI, query list, fragment), the headers, the local file path and OAuth credentials. All
 * fields are final and set once by the constructor, and each has a plain getter. The header map
 * and query list are stored and returned as the very objects passed in, so a change a caller makes
 * to them shows through every getter.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public final class HttpFileUploadInfo {

    final String mMethod;
    final String mScheme;
    final String mHost;
    final String mPath;
    final String mUri;
    final HashMap<String,String> mHeaderList;
    final ArrayList<String> mQueryList;
    final String mFragment;
    final String mFilePath;
    final OAuthCredentials mOAuth;

    public HttpFileUploadInfo(String method, String scheme, String host, String path, String uri, HashMap<String,String> headerList, ArrayList<String> queryList, String fragment, String filePath, OAuthCredentials oAuth) {
        mMethod = method;
        mScheme = scheme;
        mHost = host;
        mPath = path;
        mUri = uri;
        mHeaderList = headerList;
        mQueryList = queryList;
        mFragment = fragment;
        mFilePath = filePath;
        mOAuth = oAuth;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getFragment() {
        return mFragment;
    }

    public HashMap<String,String> getHeaderList() {
        return mHeaderList;
    }

    public String getHost() {
        return mHost;
    }

    public String getMethod() {
        return mMethod;
    }

    public OAuthCredentials getOAuth() {
        return mOAuth;
    }

    public String getPath() {
        return mPath;
    }

    public ArrayList<String> getQueryList() {
        return mQueryList;
    }

    public String getScheme() {
        return mScheme;
    }

    public String getUri() {
        return mUri;
    }

    @Override
    public String toString() {
        // Concatenates all ten fields, so the header map, the query list and the string form of
        // mOAuth all appear in the output.
        return "HttpFileUploadInfo{mMethod=" + mMethod + ",mScheme=" + mScheme + ",mHost=" + mHost + ",mPath=" + mPath + ",mUri=" + mUri + ",mHeaderList=" + mHeaderList + ",mQueryList=" + mQueryList + ",mFragment=" + mFragment + ",mFilePath=" + mFilePath + ",mOAuth=" + mOAuth + "}";
    }

}
