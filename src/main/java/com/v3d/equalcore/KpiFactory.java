/*
 * Wires the telephony readers behind a KpiProviderSet. For each SIM-dependent value it pairs a
 * list of readers, one per SIM slot, with a parallel list of per-index mappers or a single filter,
 * and hands both to a wrapper entity. buildProviderList decides whether a second, reflection-based
 * reader joins the primary one. The three default-subscription entities always get two readers
 * through createPair, and the SIM count entity gets one or two through createOptionalPair. All
 * wiring happens once in the constructor, and the result is exposed through kpiManager.
 */
package com.v3d.equalcore;

import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KpiFactory {

    @NonNull public final KpiProviderSet kpiManager;

    @NonNull
    public KpiProviderSet getKpiManager() {
        return kpiManager;
    }

    public KpiFactory(@NonNull KpiAnonymousFilter anonymousFilter) {
        // Integer.MAX_VALUE passes the simCount > 1 test. On SDKs below 28, a secondary reader is
        // therefore added wherever the registry supplies a TelephonyManager reflection object.
        this(Integer.MAX_VALUE, anonymousFilter, new CubeRegistry());
    }

    /**
     * Builds the provider list. With a sim count of 2 or above and an SDK below 28, the list holds
     * the primary provider and, if not null, the secondary one.
     * Otherwise an immutable list holding only the primary provider is returned.
     */
    @NonNull
    public final List buildProviderList(
            int simCount,
            @NonNull Mapper primary,
            @Nullable Mapper secondary
    ) {
        List<Mapper> list = new ArrayList<>();

        if (simCount > 1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            list.add(primary);
            if (secondary != null) {
                list.add(secondary);
            }
        } else {
            // Example: simCount 2 on SDK 27 with a non-null secondary gives a two-entry list.
            // simCount 1 on any SDK, or any count on SDK 28 and above, gives a one-entry list.
            return Collections.singletonList(primary);
        }

        return list;
    }

    @NonNull
    public final List createPair(@NonNull Mapper a, @NonNull Mapper b) {
        List<Mapper> list = new ArrayList<>();
        list.add(a);
        list.add(b);
        return list;
    }

    @NonNull
    public final List createOptionalPair(@NonNull Mapper primary, @Nullable Mapper secondary) {
        List<Mapper> list = new ArrayList<>();

        list.add(primary);

        if (secondary != null) {
            list.add(secondary);
        }

        return list;
    }

    public KpiFactory(int simCount, @NonNull KpiAnonymousFilter anonymousFilter, @NonNull CubeRegistry cubeRegistry) {

        // When this is null, every reflection-based secondary reader below is left out and each
        // list holds only its primary reader.
        ReflectionInvoker telephonyPackageReflection = cubeRegistry.getCube(TelephonyManager.class);

        // This one invoker instance is shared by the three default-subscription readers below.
        ReflectionInvoker defaultSubscriptionSdkReflection = new ReflectionInvoker();

        List simStateMappers = buildProviderList(
                simCount,
                new SimStateProvider(),
                telephonyPackageReflection != null ? new SimStateReader(telephonyPackageReflection) : null
        );

        List simStatusMappers = new ArrayList<>();
        // One SimStatusMapper per state reader keeps the two lists the same length, so index i of
        // each refers to the same SIM; two readers give two mappers.
        for (int i = 0; i < simStateMappers.size(); i++) {
            simStatusMappers.add(new SimStatusMapper());
        }

        List simOperatorMappers = buildProviderList(
                simCount,
                new SimOperatorReader(),
                telephonyPackageReflection != null ? new SimOperatorProvider(telephonyPackageReflection) : null
        );

        List operatorNameReceivers = new ArrayList<>();

        List mccMncMappers = new ArrayList<>();
        // Each pass adds to two lists, so mccMncMappers and operatorNameReceivers both match
        // simOperatorMappers in length.
        for (int i = 0; i < simOperatorMappers.size(); i++) {
            mccMncMappers.add(new PrefixExtractor());

            operatorNameReceivers.add(new StringPrefixStripper());
        }

        DualEntityList simStateObservable = new DualEntityList(
                simStateMappers,
                simStatusMappers,
                new SimStatusAcceptor()
        );

        ImsiAnonymousFilter imsiAnonymousFilter = new ImsiAnonymousFilter(
                buildProviderList(
                        simCount,
                        new SubscriberIdProvider(),
                        telephonyPackageReflection != null ? new SubscriberIdResolver(telephonyPackageReflection) : null
                ),
                new ImsiLengthMatcher(),
                anonymousFilter
        );

        AnonymousFilteredList operatorAnonymousFilter = new AnonymousFilteredList(
                buildProviderList(
                        simCount,
                        new OperatorNameProvider(),
                        telephonyPackageReflection != null ? new SimOperatorNameReader(telephonyPackageReflection) : null
                ),
                new AcceptAllFilter()
        );

        // Both operator entities share the same simOperatorMappers list object and differ only in
        // their per-index list and predicate.
        ListBackedEntity simOperatorObservable = new ListBackedEntity(
                simOperatorMappers,
                operatorNameReceivers,
                new ShortStringPredicate()
        );

        ListBackedEntity simOperatorCube = new ListBackedEntity(
                simOperatorMappers,
                mccMncMappers,
                new ShortKeyMatcher()
        );

        AnonymousKpi filteredMsisdn = new AnonymousKpi(
                buildProviderList(
                        simCount,
                        new Line1NumberReader(),
                        telephonyPackageReflection != null ? new SimLine1NumberReader(telephonyPackageReflection) : null
                ),
                new NoLettersPredicate(),
                anonymousFilter
        );

        ListAdapter defaultVoiceSubId = new ListAdapter(
                createPair(new DefaultVoiceSubscriptionProvider(), new DefaultVoiceSubscriptionReader(defaultSubscriptionSdkReflection)),
                new TypedAlwaysAcceptFilter()
        );

        DeferredListWrapper defaultDataSubId = new DeferredListWrapper(
                createPair(new DefaultSubscriptionIdProvider(), new DefaultSubscriptionIdReader(defaultSubscriptionSdkReflection)),
                new AlwaysAcceptFilter()
        );

        ListWrapper defaultSmsSubId = new ListWrapper(
                createPair(new DefaultSmsSubscriptionProvider(), new DefaultSmsSubscriptionResolver(defaultSubscriptionSdkReflection)),
                new TypedAlwaysAcceptFilter()
        );

        SimCountListWrapper simCountEntity = new SimCountListWrapper(
                createOptionalPair(new PhoneCountReader(), telephonyPackageReflection != null ? new ReflectivePhoneCountReader(telephonyPackageReflection) : null),
                new NonNegativeFilter()
        );

        // Argument order must follow the KpiProviderSet constructor. simOperatorObservable and
        // simOperatorCube have the same type, so swapping them would still compile.
        kpiManager = new KpiProviderSet(
                simStateObservable,
                imsiAnonymousFilter,
                operatorAnonymousFilter,
                simOperatorObservable,
                simOperatorCube,
                filteredMsisdn,
                defaultVoiceSubId,
                defaultDataSubId,
                defaultSmsSubId,
                simCountEntity
        );
    }
}
