// Stand-in for the ad SDK's route data passed to AdRouter.navigation.
package route;

public class RouteData {
}
