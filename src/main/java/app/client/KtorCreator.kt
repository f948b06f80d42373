package app.client

import app.callbacks.Function1
import app.settings.AsyncStringSource
import kotlinx.coroutines.Job

class KtorCreator(
    val settings: LogSettings, val tokenStorage: TokenStorage, val config: ApiConfig,
    val storage: AsyncStringSource, val locator: ServiceLocator,
    val errorHandler: RemoteErrorHandler, val json: ConfigRepository,
    val plugins: ClientInfo,
) {
    fun createClient(
        clientOptions: RetryAction,
        block: Function1<ClientBuilder, Unit>
    ): RetrofitClient {
        val clientConfig = ClientBuilder()
        // The setup lambda must run first, because it fills clientConfig.block, which is read
        // below.
        ClientSetupLambda(block, clientOptions, 0, this).invoke(clientConfig)
        // The cast is unchecked, so a block of another type fails only when invoked.
        val engineBlock = clientConfig.block as Function1<EngineConfig, Unit>
        val ktorClient = EngineConfig()
        engineBlock.invoke(ktorClient)
        val jobKillerClient = HttpEngine(ktorClient)
        // The client's context must hold a Job, or the !! below throws NullPointerException.
        val jobKillerFactory = RetrofitClient(jobKillerClient, clientConfig)
        // Close the engine once the client's job completes
        jobKillerFactory.getContext()[Job]!!.invokeOnCompletion(ClientCloseHandler(jobKillerClient))
        return jobKillerFactory
    }

}
