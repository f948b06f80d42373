/*
 * Creates a channel to the host given by hostProvider, using the top-ranked
 * ManagedChannelProvider. On first use it lazily builds the shared ManagedChannelRegistry while
 * holding the registry class lock. Providers found by service lookup and from the hard-coded
 * classes are each added to the registry, then sorted into an unmodifiable effective list. Later
 * calls reuse that registry and read its list under the registry's own lock. If no provider is
 * listed, it throws ProviderNotFoundException.
 */
package app.di.providers;

import io.grpc.ManagedChannelProvider;
import io.grpc.ManagedChannelRegistry;
import io.grpc.ServiceProviders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import app.analytics3.ArgumentChecks;
import app.analytics3.NullChecks;
import app.inject2.ScopedProvider;
import channels.ProviderComparator;
import channels.RpcChannel;
import inject.ValueProvider;

public final class ChannelProviderFactory implements ScopedProvider {
  public final ActionButton owner;
  public final ValueProvider<String> hostProvider;

  public ChannelProviderFactory(ActionButton owner, ValueProvider<String> hostProvider) {
    this.owner = owner;
    this.hostProvider = hostProvider;
  }

  @Override
  public Object get() {
    ActionButton actionButton = owner;
    String host = hostProvider.get();
    actionButton.getClass();
    Logger logger = ManagedChannelRegistry.logger;
    ManagedChannelProvider provider;
    ManagedChannelRegistry instance;
    // The class lock ensures the shared registry is created once, even when several threads call
    // get at the same time.
    synchronized (ManagedChannelRegistry.class) {
      if (ManagedChannelRegistry.instance == null) {
        List<ManagedChannelProvider> lProviders =
                ServiceProviders.loadAll(ManagedChannelProvider.class,
                    ManagedChannelRegistry.getHardCodedClasses(),
                    ManagedChannelProvider.class.getClassLoader(),
                    new ManagedChannelRegistry.ManagedChannelPriorityAccessor());
        ManagedChannelRegistry.instance = new ManagedChannelRegistry();
        for (ManagedChannelProvider lProvider : lProviders) {
          ManagedChannelRegistry.logger.fine("Service loader found " + lProvider);
          ManagedChannelRegistry registry = ManagedChannelRegistry.instance;
          synchronized (registry) {
            // Each loaded provider must report itself available, otherwise checkArgument throws
            // out of get.
            ArgumentChecks.checkArgument("isAvailable() returned false", lProvider.isAvailable());
            registry.allProviders.add(lProvider);
          }
        }
        // Highest-priority provider first.
        ManagedChannelRegistry defaultRegistry = ManagedChannelRegistry.instance;
        synchronized (defaultRegistry) {
          ArrayList sorted = new ArrayList<>(defaultRegistry.allProviders);
          // Reversing the comparator's order puts the provider it ranks last at index 0, and that
          // is the one get uses.
          Collections.sort(sorted, Collections.reverseOrder(new ProviderComparator()));
          // The unmodifiable wrapper keeps readers that hold the list from changing it.
          defaultRegistry.effectiveProviders = Collections.unmodifiableList(sorted);
        }
      }
      instance = ManagedChannelRegistry.instance;
    }
    List<ManagedChannelProvider> list;
    // Reading the list under the registry's lock pairs with the locked write made when the
    // registry was built.
    synchronized (instance) {
      list = instance.effectiveProviders;
    }
    // An empty list leaves provider null, which leads to the exception below instead of a channel.
    if (list.isEmpty()) {
      provider = null;
    } else {
      provider = list.get(0);
    }
    if (provider != null) {
      // The host string from hostProvider is used as the builder's target.
      RpcChannel channel =
              provider.builderForTarget(host)
                      .build();
      NullChecks.checkNotNull(channel);
      return channel;
    }
    throw new ManagedChannelProvider.ProviderNotFoundException("No functional channel service provider found. "
        + "Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded "
        + "artifact");
  }
}
