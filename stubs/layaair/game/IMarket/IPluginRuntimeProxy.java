// Stand-in for the game engine's runtime-proxy interface (layaair); none of its members is called.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
