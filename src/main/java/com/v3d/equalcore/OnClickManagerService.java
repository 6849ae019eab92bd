package com.v3d.equalcore;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.onclick.enums.EQOnClickSurveyMode;
import com.v3d.equalcore.external.manager.onclick.steplisteners.EQOnClickStepListener;
import com.v3d.equalcore.external.manager.survey.EQSurvey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Client of the on-click manager service; what it adds to BoundServiceClient is the tag name and
 * the holder field below.
 */
public class OnClickManagerService extends BoundServiceClient
{
    // Logger tag name
    public static String interfaceName = "OCM_INTERFACE";

    /**
     * Public and with no initializer, so it stays null until code outside this class assigns it.
     */
    public OnClickManagerService.OnClickManager2Holder unusedGuard;
}
