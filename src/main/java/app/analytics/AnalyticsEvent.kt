/*
 * Lists the analytics events the app can report, each constant pairing a Kotlin name with the
 * string passed to the analytics SDK as the event name. AnalyticsLogger reads eventName from these
 * constants and either sends it with no parameters or adds a small map of string parameters in its
 * helper methods. The capital-letter headings group entries by screen for reading only; no shown
 * code depends on their order or ordinal.
 */
package app.analytics

/**
 * Silences unused-symbol warnings for the entries, since callers pick constants one by one and a
 * constant with no reference would otherwise be flagged.
 */
@Suppress("unused")
enum class AnalyticsEvent(val eventName: String) {
    //START SCREEN
    START_SHOW("StartScreen_Show"),
    START_LOGIN("StartScreen_Login"),
    START_CREATE_ACCOUNT("StartScreen_CreateAccount"),
    START_DEFER_LOGIN("StartScreen_DeferLogin"),
    START_ASK_LOCATION("StartScreen_AskForLocationAccess"),
    START_BYPASS_LOCATION("StartScreen_BypassLocationAccess"),
    START_LOGIN_COMPLETE("StartScreen_LoginCompleted"),
    START_CREATE_ACCOUNT_COMPLETE("StartScreen_CreateAccountCompleted"),
    /**
     * Its string starts with AppStart_ rather than StartScreen_; logWhatsNewVersion sends it with
     * the version number as text under "version", so 7 becomes "7".
     */
    START_WHATS_NEW("AppStart_WhatsNew"),
    //LOCATION ACCESS
    LOCATION_REQUEST("LocationAccess_AllowRequest"),
    /**
     * logLocationResult sends this with "canAccessLocation" set to "true" or "false"; the two
     * entries around it have no dedicated helper in AnalyticsLogger.
     */
    LOCATION_RESULT("LocationAccess_AllowRequestResult"),
    LOCATION_NOT_NOW("LocationAccess_NotNow"),
    //SEARCH
    SEARCH_VIEW("SearchTab_View"),
    SEARCH_DESTINATION_START("DestinationSearch_Start"),
    SEARCH_DESTINATION_CANCEL("DestinationSearch_Cancel"),
    /**
     * From here to the end of this group, several strings use other prefixes (Show_,
     * JourneyPlanner_, or none), so the heading above does not predict the string's prefix.
     */
    SHOW_DIRECTIONS("Show_Directions"),
    BOTTOM_SHEET_TOGGLE_FAVORITE("BottomSheet_ToggleFavorite"),
    BOTTOM_SHEET_REMOVE_RECENT("BottomSheet_RemoveRecent"),
    SHORTCUT_WILL_SET("WillSetShortcut"),
    SHORTCUT_DID_SET("DidSetShortcut"),
    SHORTCUT_CANCEL("CancelSetShortcut"),
    DEPARTURE_BOARD_SHOW("Show_DepartureBoard"),
    LIVE_BUS_SHOW("Show_LiveBus"),
    /**
     * logDepartureBoardSuccess sends this with its count argument as text under "count", while
     * logErrorCode sends the next entry with a numeric code as text under "error".
     */
    DEPARTURE_BOARD_SUCCESS("DepartureBoard_Shown"),
    DEPARTURE_BOARD_ERROR("DepartureBoard_Error"),
    /**
     * No helper fixes the event for logEventWithParameters, so the caller chooses; that method
     * attaches count, origin, destination and time to whatever constant it is given.
     */
    JOURNEY_PLANNER_JOURNEY_PLANNED("JourneyPlanner_JourneyPlanned"),
    JOURNEY_PLANNER_ERROR("JourneyPlanner_Error"),
    JOURNEY_PLANNER_CANCEL("JourneyPlanner_Cancel"),
    JOURNEY_PLANNER_SWITCH_LOCATIONS("JourneyPlanner_SwitchLocations"),
    /**
     * logOriginSelectShown and logDestinationSelectShown both send this string, told apart only by
     * "source" being "origin" or "destination".
     */
    JOURNEY_PLANNER_SHOW_SELECT_LOCATION("JourneyPlanner_ShowSelectLocation"),
    /**
     * Completed selections also carry "location", one of "currentLocation", "busStop" or
     * "address", chosen by describeLocation.
     */
    JOURNEY_PLANNER_COMPLETE_SELECT_LOCATION("JourneyPlanner_CompleteSelectLocation"),
    JOURNEY_PLANNER_CANCEL_SELECT_LOCATION("JourneyPlanner_CancelSelectLocation"),
    JOURNEY_PLANNER_SHOW_TIME_TRAVEL("JourneyPlanner_ShowTimeOfTravel"),
    /**
     * logTimeTravelComplete sends the caller's type string unchanged under "type".
     */
    JOURNEY_PLANNER_COMPLETE_TIME_TRAVEL("JourneyPlanner_CompleteTimeOfTravel"),
    JOURNEY_PLANNER_CANCEL_TIME_TRAVEL("JourneyPlanner_CancelTimeOfTravel"),
    JOURNEY_PLANNER_SHOW_PLAN("JourneyPlanner_ShowPlan"),
    /**
     * logBusLegExpanded adds "expand" as "true" or "false".
     */
    JOURNEY_PLANNER_BUS_LEG("JourneyPlanner_TapBusLeg"),
    JOURNEY_PLANNER_BUY_TICKET("JourneyPlanner_BuyTicket"),
    JOURNEY_PLANNER_DEPARTURE_BOARD_SHOW("JourneyPlanner_ViewDepartureBoard"),
    JOURNEY_PLANNER_START_STEP_BY_STEP("JourneyPlanner_StartStepByStep"),
    //TICKET FLOW
    TICKET_TAB_VIEW("TicketTab_View"),
    TICKET_CATALOGUE_CATEGORY_SHOW("TicketCatalogue_ShowTicketCategory"),
    TICKET_GROUP_SHOW("TicketCatalogue_ShowTicketGroup"),
    TICKET_ITEM_SHOW("TicketCatalogue_ShowTicketItem"),
    TICKET_GROUP_INFORMATION_SHOW("TicketGroup_ShowInformation"),
    TICKET_OPTIONS_INFO_SHOW("TicketOptions_ShowInformation"),
    /**
     * logPassengerTypeChange sends the passenger type string under the key "count".
     */
    TICKET_OPTIONS_CHANGE_PASSENGER_TYPE("TicketOptions_ChangePassengerType)"),
    TICKET_DETAILS_SHOW("Show_TicketDetails"),
    TICKET_DETAILS_BUY_TICKETS("TicketDetails_ShowBuyTickets"),
    //WALLET
    WALLET_TICKET_CATALOGUE("Show_TicketCatalogue"),
    WALLET_ACTIVATE_TICKET_ASK("Wallet_AskActivateTicket"),
    WALLET_ACTIVATE_TICKET("Wallet_ActivateTicket"),
    WALLET_ACTIVATE_TICKET_ERROR("Wallet_ActivateTicketError"),
    WALLET_ACTIVATE_TICKET_CANCEL("Wallet_CancelActivateTicket"),
    WALLET_SHOW_TICKET("Wallet_ShowTicket"),
    WALLET_SHOW_ALL_EXPIRED_TICKETS("Wallet_ShowAllExpiredTicket"),
    WALLET_STATISTICS("Wallet_Statistics"),
    //BASKET
    BASKET_APPLY_PROMO_ERROR("Basket_ApplyPromoCodeFailure"),
    BASKET_APPLY_PROMO_SUCCESS("Basket_ApplyPromoCodeSuccess"),
    BASKET_TICKET_ADD("Basket_AddTicket"),
    BASKET_TICKET_REMOVE("Basket_RemoveTicket"),
    BASKET_BASKET_SHOW("Basket_ShowBasket"),
    BASKET_LOGIN("Basket_Login"),
    BASKET_CREATE_ACCOUNT("Basket_CreateAccount"),
    BASKET_PAYMENT_METHODS("Basket_PaymentMethods"),
    BASKET_PROMO_CODE("Basket_PromoCode"),
    BASKET_PROMO_CODE_CLEAR("Basket_ClearPromoCode"),
    /**
     * logRestrictionsAccepted sends this with "isOn" as "true" or "false".
     */
    BASKET_ACCEPT_RESTRICTIONS("Basket_AcceptRestrictions"),
    //PROFILE_TAB
    PROFILE_TAB_VIEW("ProfileTab_View"),
    PROFILE_LOGIN_SHOW("Profile_ShowLogin"),
    PROFILE_CREATE_ACCOUNT_SHOW("Profile_ShowCreateAccount"),
    PROFILE_MY_ACCOUNT_SHOW("Profile_ShowMyAccount"),
    PROFILE_PAYMENT_METHODS_SHOW("Profile_ShowPaymentMethods"),
    PROFILE_MY_PLACES_SHOW("Profile_ShowMyPlaces"),
    PROFILE_CONTACT_US_SHOW("Profile_ShowContactUs"),
    PROFILE_SERVICE_INFORMATION_SHOW("Profile_ShowServiceInformation"),
    PROFILE_ABOUT_SHOW("Profile_ShowAbout"),
    PROFILE_LOGOUT_START("Profile_LogoutStart"),
    PROFILE_LOGOUT_CANCEL("Profile_LogoutCancel"),
    PROFILE_LOGOUT_SUCCESS("Profile_LogoutSuccess"),
    PROFILE_LOGOUT_ERROR("Profile_LogoutError"),
    PROFILE_RATE_US("Profile_RateUs"),
    PROFILE_TERMS_AND_CONDITIONS_SHOW("Profile_ShowTermsAndConditions"),
    PROFILE_PRIVACY_POLICY_SHOW("Profile_ShowPrivacyPolicy"),
    PROFILE_LICENSES_SHOW("Profile_ShowLicenes"),
    PROFILE_WHATS_NEW_SHOW("Profile_ShowWhatsNew"),
    //LOGIN
    SWITCH_TO_LOGIN("SwitchToLogin"),
    LOGIN_TOGGLE_SHOW_PASSWORD("Login_ToggleShowPassword"),
    LOGIN_HELP_SHOW("Login_ShowNeedHelp"),
    LOGIN_RESET_PASSWORD("Login_ResetPassword"),
    LOGIN_EMAIL_SUPPORT_SHOW("Login_ShowEmailSupport"),
    LOGIN_ATTEMPT("Login_LoginAttempt"),
    LOGIN_SUCCESS("Login_LoginSuccess"),
    LOGIN_ERROR("Login_LoginError"),
    LOGIN_RESET_PASSWORD_ATTEMPT("Login_ResetPasswordAttempt"),
    LOGIN_RESET_PASSWORD_ERROR("Login_ResetPasswordError"),
    LOGIN_RESET_PASSWORD_CODE_CORRECT("Login_ResetPasswordCodeCorrect"),
    LOGIN_RESET_PASSWORD_COMPLETE("Login_ResetPasswordComplete"),
    LOGIN_CHANGE_PASSWORD_ERROR("Login_ChangePasswordError"),
    LOGIN_CANCEL("Login_Cancel"),
    //CREATE ACCOUNT
    SWITCH_TO_CREATE_ACCOUNT("SwitchToCreateAccount"),
    CREATE_ACCOUNT_NAME_INPUT("CreateAccount_NameInput"),
    CREATE_ACCOUNT_PASSWORD_INPUT("CreateAccount_PasswordInput"),
    CREATE_ACCOUNT_NEWS_OFFERS("CreateAccount_NewsAndOffers"),
    CREATE_ACCOUNT_TERMS_AGREEMENT("CreateAccount_TermsAgreement"),
    CREATE_ACCOUNT_ATTEMPT("CreateAccount_Attempt"),
    CREATE_ACCOUNT_SUCCESS("CreateAccount_Success"),
    CREATE_ACCOUNT_ERROR("CreateAccount_Error"),
    CREATE_ACCOUNT_VERIFY_ACCOUNT("CreateAccount_VerifyAccount"),
    CREATE_ACCOUNT_VERIFY_ACCOUNT_ATTEMPT("CreateAccount_VerifyAccountAttempt"),
    CREATE_ACCOUNT_VERIFY_ACCOUNT_SUCCESS("CreateAccount_VerifyAccountSuccess"),
    CREATE_ACCOUNT_VERIFY_ACCOUNT_ERROR("CreateAccount_VerifyAccountError"),
    CREATE_ACCOUNT_CANCEL("CreateAccount_Cancel"),
    //PAYMENT METHODS
    PAYMENT_METHODS_ADD_PAYMENT_METHOD("PaymentMethod_AddPaymentMethod")
}
