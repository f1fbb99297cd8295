/*
 * Takes a deep link, rewrites the dcloudnx scheme prefix to lorvario, passes the link to
 * PushLinkRouter and closes itself at once.
 */
package com.lorvario.dcloudnx.view.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.lorvario.dcloudnx.util.PushLinkRouter;

public class SchemeActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri link = getIntent().getData();
    String path = null;
    if (link != null) {
      path = link.toString();
    }
    if (path != null && path.startsWith("dcloudnx://com.galbetra")) {
      path = path.replace("dcloudnx://com.galbetra", "lorvario://com.galbetra");
    }
    // path is null when the intent carries no data URI.
    PushLinkRouter.routeLink(this, path);
    finish();
  }
}
