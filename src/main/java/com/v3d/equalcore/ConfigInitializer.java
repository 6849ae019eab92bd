/*
 * Keeps one process-wide instance, built by init from a Context, that creates Kernel objects per
 * KernelMode through a KernelFactory and caches them. getKernel returns the cached kernel for a
 * mode and can create and store one on a miss. release tears a kernel down through removeKernel,
 * which calls release on it and drops it from the cache. init must run before getInstance, which
 * otherwise throws IllegalStateException.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kernel.KernelMode;

import java.util.EnumMap;
import java.util.Map;

public class ConfigInitializer {

    /**
     * Null until the first init call; getInstance returns it afterwards.
     */
    public static ConfigInitializer instance;

    public KernelFactory kernelFactory;
    /**
     * Keyed by mode, so the cache holds at most one kernel per KernelMode.
     */
    public Map<KernelMode, Kernel> kernels = new EnumMap<>(KernelMode.class);

    public ConfigInitializer(KernelFactory factory)  {
        this.kernelFactory = factory;
    }

    /**
     * Only the first call builds anything; later calls return at once and the Context they pass is
     * ignored.
     */
    public static synchronized void init(Context context) {
        if (ConfigInitializer.instance == null) {
            SdkConfig config = new SdkConfig(context);
            KernelFactory factory = new KernelFactory(context, config);
            ConfigInitializer.instance = new ConfigInitializer(factory);
        }
    }

    public static synchronized ConfigInitializer getInstance() {
        if (instance == null) {
            throw new IllegalStateException("KernelRepository must be initialized");
        }
        return instance;
    }

    /**
     * Holds the instance lock and creates the kernel on a miss.
     */
    public synchronized Kernel getKernel(KernelMode mode) {
        return getKernel(mode, true);
    }

    /**
     * With createIfNeeded false, a miss returns null and the cache is left unchanged.
     */
    public Kernel getKernel(KernelMode mode, boolean createIfNeeded) {
        Kernel kernel = this.kernels.get(mode);
        if (kernel == null && createIfNeeded) {
            kernel = kernelFactory.createKernel(mode);
            this.kernels.put(mode, kernel);
        }
        return kernel;
    }


    /**
     * The kernel of the given mode when it runs, else the context the kernels are created with;
     * no kernel is created here.
     */
    public Context getContext(KernelMode mode) {
        Kernel kernel = getKernel(mode, false);
        return kernel != null ? kernel : kernelFactory.context;
    }

    public synchronized void release(KernelMode mode) {
        // Runs removeKernel inside EQLog.benchmark while holding the instance lock.
        EQLog.benchmark("KernelRepository::release", () -> removeKernel(mode));
    }

    public final Object removeKernel(KernelMode mode) {
        Kernel kernel = this.kernels.get(mode);
        if (kernel != null) {
            EQLog.d("V3D-EQ-KERNEL", String.format("Kernel %s will be released", mode));
            kernel.release();
        }
        // Runs whether or not a kernel was found; for an absent mode the remove does nothing.
        this.kernels.remove(mode);

        return null;
    }
}
